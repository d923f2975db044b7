package unnamed

// The video generation use cases, called as VideoGenerator calls them.

suspend operator fun GenerateMotionUseCase.invoke(): Result<String?> = fetchResult()

suspend operator fun VideoTransformRepository.invoke(): Result<String> = transformVideoCoroutine()
